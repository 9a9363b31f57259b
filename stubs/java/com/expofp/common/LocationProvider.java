// Stand-in for the ExpoFP common module (com.expofp:common), which no registry here serves: a source of positions for the plan.
package com.expofp.common;

public interface LocationProvider {
}
