/*
 * Callback contract: a listener receives string data as responses or selected actions.
 */
package com.brarino.ccavenue.ui;

public interface Communicator {
    public void respond(String data);
    public void actionSelected(String data);
}
