package com.vallelix.modules;

import com.oney.WebRTCModule.WebRTCModulePackage;

/**
 * Registered in place of the autolinked WebRTCModulePackage.
 */
public class ExtendedWebRTCModulePackage extends WebRTCModulePackage {
}
