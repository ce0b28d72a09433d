// Stand-in for the game client's API (served by no registry): only the members this project calls.
package net.runelite.api;

public enum GameState
{
    LOGIN_SCREEN,
    LOGGING_IN,
    LOADING,
    LOGGED_IN
}
