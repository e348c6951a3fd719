/*
 * Hooks the sign editing screen so text wraps across sign lines as the player types. On open,
 * editing jumps to the end of the last non-blank line. While typing, a character that would push
 * the current line past the sign's maximum width first moves editing to the next line. A delete
 * key on a blank line, or at a line's start, moves back to the end of the previous line and
 * consumes the key. Each hook only changes the shadowed line index and puts the shared text
 * field's cursor at its end, leaving the screen's own handlers to edit the text.
 */
package com.example.autosignwrap.autosignwrap.client.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.font.TextFieldHelper;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractSignEditScreen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.SignBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractSignEditScreen.class)
public abstract class SignEditScreenMixin extends Screen {

	/**
	 * Key codes compared with event.key() in onKeyPressed; the keypad decimal key also counts as a
	 * delete key.
	 */
	private static final int GLFW_BACKSPACE = 259;
	private static final int GLFW_DELETE = 261;    private static final int GLFW_KP_DECIMAL = 330;

	@Shadow private int line;


	@Shadow private String[] messages;
	@Shadow private TextFieldHelper signField;
	@Shadow private SignBlockEntity sign;

	/**
	 * Exists only so the class compiles against Screen's constructor; the mixin adds no
	 * construction logic.
	 */
	protected SignEditScreenMixin(Component title) {
        super(title);
    }

	// Place the cursor at the end of the last non-empty line when the screen opens
	@Inject(method = "init", at = @At("TAIL"))
	private void onInit(CallbackInfo ci) {
		if (this.messages != null) {
			// Scanning from the bottom makes the last non-blank line win; if every line is blank,
			// the line index keeps its initial value.
			for (int i = this.messages.length - 1; i >= 0; i--) {
				if (this.messages[i] != null && !this.messages[i].trim().isEmpty()) {
					this.line = i;
					if (this.signField != null) this.signField.setCursorToEnd();
					break;
				}
			}
		}
	}

	// Move to the next line before the typed character would overflow the sign width
	@Inject(method = "charTyped", at = @At("HEAD"))
	private void onCharTyped(CharacterEvent event, CallbackInfoReturnable<Boolean> cir) {
		// Only rows 0 to 2 may advance, so line++ below reaches at most 3.
		if (this.line < 0 || this.line >= 3) return;
		if (this.messages == null) return;
		String currentText = this.messages[this.line] != null ? this.messages[this.line] : "";
		String updatedText = currentText + Character.toString((char)event.codepoint());
		// For example, with a maximum width of 90, if "Hello worl" plus "d" measures 92, the line
		// advances. The original handler runs afterwards with the new line selected.
		if (Minecraft.getInstance().font.width(updatedText) > this.sign.getMaxTextLineWidth()) {
			this.line++;
			if (this.signField != null) this.signField.setCursorToEnd();
		}
	}

	// Deleting on an empty line or at its start jumps back to the previous line
	@Inject(method = "keyPressed", at = @At("HEAD"), cancellable = true)
	private void onKeyPressed(KeyEvent event, CallbackInfoReturnable<Boolean> cir) {
		int keyCode = event.key();

		boolean isDelete = keyCode == GLFW_BACKSPACE || keyCode == GLFW_DELETE || keyCode == GLFW_KP_DECIMAL;

		if (isDelete) {
			String currentText = (this.messages != null && this.line >= 0 && this.line < this.messages.length && this.messages[this.line] != null)
					? this.messages[this.line] 
					: "";

			// A missing text field is treated as cursor position 0, so a delete then counts as
			// being at the line start.
			int cursorPos = this.signField != null ? this.signField.getCursorPos() : 0;

			boolean isEmpty = currentText.trim().isEmpty();
			boolean atStart = cursorPos <= 0;

			if ((isEmpty || atStart) && this.line > 0) {
				// Because line is at least 1 here, line - 1 is never negative, and masking with 3
				// keeps the result in 0 to 3.
				this.line = (this.line - 1) & 3;

				if (this.signField != null) {
					this.signField.setCursorToEnd();
				}

				// Setting a return value cancels the rest of keyPressed, so the same key press
				// does not also delete a character on the previous line.
				cir.setReturnValue(true);
			}
		}
	}
}
