package com.daldavel.DaldaVelAndroid;

/**
 * The value lies under com.daldavel.HG, not this class's package, so renaming this package leaves it
 * unchanged.
 */
public final class Manifest {
    
    public final static class permission {
        
        public static final String C2D_MESSAGE = "com.daldavel.HG.permission.C2D_MESSAGE";
        
    }
}
