/*
 * An empty package-private class that has no members and no behaviour.
 */
package com.lorderel.ui.activity;

class EmptyStubNickname1 {
}
