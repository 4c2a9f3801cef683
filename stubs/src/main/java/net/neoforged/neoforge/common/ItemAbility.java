// Stand-in for NeoForge's ItemAbility: an action a tool can do.
package net.neoforged.neoforge.common;

public record ItemAbility(String name) {}
