/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lorderel.ui.activity;

class EmptyStubModifyMobile1 {
}
