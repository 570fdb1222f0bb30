package com.vallelix.services.volume;

/**
 * One per process, handed out by MainApplication.getVolumeChangeBroadcaster().
 */
public class VolumeChangeBroadcaster {
}
