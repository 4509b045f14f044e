// Stand-in for the ad SDK's ATAdInfo (no registry here serves the SDK): it carries nothing.
package com.anythink.core.api;

public class ATAdInfo {
}
