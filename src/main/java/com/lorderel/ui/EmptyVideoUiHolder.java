/*
 * Declares a package-private class whose body is empty, with no members.
 */
package com.lorderel.ui;

class EmptyVideoUiHolder {
}
