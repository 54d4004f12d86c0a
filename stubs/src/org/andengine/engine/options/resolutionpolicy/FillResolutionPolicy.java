// AndEngine stand-in: the policy that fills the whole surface; nothing to compute without a GL view.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
