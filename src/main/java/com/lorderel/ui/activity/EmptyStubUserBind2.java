/*
 * An empty package-private class; it defines no members at all.
 */
package com.lorderel.ui.activity;

class EmptyStubUserBind2 {
}
