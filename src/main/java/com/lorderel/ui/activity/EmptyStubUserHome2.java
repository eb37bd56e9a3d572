/*
 * Declares an empty package-private class that contains no members.
 */
package com.lorderel.ui.activity;

class EmptyStubUserHome2 {
}
