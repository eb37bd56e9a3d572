/*
 * Empty package-private class with no fields, methods or constructors declared.
 */
package com.lorderel.ui.fragment;

class FilterAnimEndMarker {}
