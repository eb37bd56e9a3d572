/*
 * An empty package-private class with no fields, constructors or methods.
 */
package com.lorderel.ui.activity;

class EmptyStubUserHome1 {
}
