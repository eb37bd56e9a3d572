package com.lorderel.dialog;

/**
 * Empty and package-private, so it is visible only inside com.lorderel.dialog.
 */
class CallbackStub {
}
