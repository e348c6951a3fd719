// Stand-in for the game's sign; a hanging one has narrower lines.
package net.minecraft.world.level.block.entity;

public record SignBlockEntity(boolean hanging) {
	public int getMaxTextLineWidth() { return hanging ? 60 : 90; }
}
