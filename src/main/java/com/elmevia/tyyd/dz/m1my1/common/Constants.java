/*
 * Final class that declares no constants, fields or methods.
 */
package com.elmevia.tyyd.dz.m1my1.common;

public final class Constants {
}
