/*
 * Declares an empty package-private class with nothing inside it.
 */
package com.lorderel.ui.activity;

class EmptyStubUserBind3 {
}
