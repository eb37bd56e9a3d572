/*
 * An empty package-private class; nothing is declared in its body.
 */
package com.lorderel.ui.activity;

class EmptyStubUserHome3 {
}
