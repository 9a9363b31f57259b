// Stand-in for the ExpoFP floor-plan SDK (com.expofp:fplan), which no registry here serves: an event payload type, never built.
package com.expofp.fplan.models;

public final class Details {
    private Details() {
    }
}
