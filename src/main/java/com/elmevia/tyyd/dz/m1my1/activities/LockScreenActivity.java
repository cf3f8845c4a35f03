package com.elmevia.tyyd.dz.m1my1.activities;

// Only its name is used here, by BaseActivity's page stats.
public abstract class LockScreenActivity extends BaseActivity {
}
