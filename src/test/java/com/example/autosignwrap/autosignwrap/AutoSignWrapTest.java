/*
 * Runs the stub launcher on a hanging sign with the lines "A", "Hi" and " ", types backspaces and
 * text through standard input, and checks the four printed lines.
 */
package com.example.autosignwrap.autosignwrap;

import static org.junit.Assert.assertEquals;

import java.io.*;
import net.fabricmc.loader.impl.launch.knot.Knot;
import org.junit.Test;

public class AutoSignWrapTest {
	@Test
	public void opensWrapsAndDeletesBack() throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream("\b\bl0123456789ab\b\b\b\b\b!".getBytes()));
		System.setOut(new PrintStream(out));
		// A hanging sign gives 60-unit lines, which is ten characters at the stub font's 6 units
		// each.
		System.setProperty("hanging", "true");
		Knot.main(new String[] {"A", "Hi", " "});
		System.setOut(stdout);
		assertEquals("|A|\n|l01234567!|\n| |\n||\n", out.toString());
	}
}
