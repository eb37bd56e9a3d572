/*
 * Empty package-private class with no fields or methods.
 */
package com.lorderel.ui.fragment;

class ChannelMenuStub {
}
