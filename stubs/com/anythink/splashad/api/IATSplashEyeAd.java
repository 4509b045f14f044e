// Stand-in for the ad SDK's splash-eye ad (no registry here serves the SDK); none is ever given.
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
