// Stand-in for the game: edits the sign in the arguments with standard input and prints it.
package net.minecraft.client;

import java.io.*;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.AbstractSignEditScreen;
import net.minecraft.client.input.*;
import net.minecraft.world.level.block.entity.SignBlockEntity;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Font font = new Font();

	public static Minecraft getInstance() { return INSTANCE; }

	/**
	 * Unlike the game's main, which parses launch options, this treats the arguments as sign
	 * lines.
	 */
	public static void main(String[] args) throws IOException {
		String[] messages = {"", "", "", ""};
		System.arraycopy(args, 0, messages, 0, Math.min(args.length, 4));
		AbstractSignEditScreen screen = new AbstractSignEditScreen(new SignBlockEntity(Boolean.getBoolean("hanging")), messages) {};
		screen.init();
		Reader input = new InputStreamReader(System.in);
		for (int c; (c = input.read()) >= 0; ) {
			if (c == '\b') screen.keyPressed(new KeyEvent(259));
			else if (c >= ' ') {
				screen.keyPressed(new KeyEvent(Character.toUpperCase(c)));
				screen.charTyped(new CharacterEvent(c));
			}
		}
		for (String message : messages) System.out.println("|" + message + "|");
	}
}
