// Stand-in for the game SDK's request bean base: request beans extend it and are sent as JSON fields.
package com.game.sdk.domain;

public class BaseRequestBean {
}
