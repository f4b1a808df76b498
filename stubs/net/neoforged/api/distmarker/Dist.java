// Stand-in for NeoForge, not on this machine.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT }
