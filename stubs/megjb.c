/*
 * Stand-in for libmegjb, the native library of the billing SDK that CmgameApplication loads with
 * System.loadLibrary("megjb"). That SDK can't be had and is not rebuilt: this library is empty,
 * so that loading it succeeds, and no billing is wired.
 */
