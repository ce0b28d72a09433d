package me.pridanix.BotMaker.cef;

import java.nio.file.Path;
import java.nio.file.Paths;

public class ExampleAPI
{
	private static final Path USER_HOME = Paths.get(System.getProperty("user.home"));
	public static final Path RUNELITE_DIR = USER_HOME.resolve(".runelite");

}
