/*
 * Exposes one permission name as a compile-time string constant, reachable as
 * Manifest.permission.C2D_MESSAGE.
 */
package io.zaldatec.arvindkat.Hindithoughtswithmeaning;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "io.zaldatec.sampleuser.Hindithoughtswithmeaning.permission.C2D_MESSAGE";
    }
}
