/*
 * Declares an empty package-private class holding no fields or methods.
 */
package com.lorderel.ui.activity;

class EmptyStubUserBind1 {
}
