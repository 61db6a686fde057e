package com.skt.arm;

/** Stand-in for T Store's ARM licence client (see ArmManager): told when a check has ended. */
public interface ArmListener {
	void onArmResult();
}
