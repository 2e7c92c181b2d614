// Stand-in for the nexage VAST player (com.fentavik.seamless.player.org.nexage.sourcekit.vast.VASTPlayer).
// No VAST ad ever loads here, so a player is never handed to a listener.
package com.fentavik.seamless.player.org.nexage.sourcekit.vast;

public class VASTPlayer {
}
