// Stand-in for the game SDK's shared settings and flags, with the fields the app reads and writes.
package com.game.sdk;

public class SdkConstant {
}
