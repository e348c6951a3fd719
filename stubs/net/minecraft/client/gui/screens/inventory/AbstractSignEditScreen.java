// Stand-in for the game's sign edit screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.font.TextFieldHelper;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.*;
import net.minecraft.world.level.block.entity.SignBlockEntity;

public abstract class AbstractSignEditScreen extends Screen {
	private String[] messages;
	private int line;
	private TextFieldHelper signField;
	private SignBlockEntity sign;

	public AbstractSignEditScreen(SignBlockEntity sign, String[] messages) {
		super(null);
		this.sign = sign;
		this.messages = messages;
	}

	/**
	 * Unlike the game's screen, no predicate limits the line width, and the line index never
	 * changes.
	 */
	public void init() { signField = new TextFieldHelper(() -> messages[line], text -> messages[line] = text); }

	public boolean charTyped(CharacterEvent event) {
		signField.insert(Character.toString(event.codepoint()));
		return true;
	}

	public boolean keyPressed(KeyEvent event) {
		if (event.key() != 259) return false;
		signField.deleteBackwards();
		return true;
	}
}
