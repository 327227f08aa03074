package com.apportable.ui;

/**
 * Stand-in for a type of the native host's SDK, which is not in this repository. The project
 * only takes it as a parameter type, so it is empty.
 */
public class View {
}
