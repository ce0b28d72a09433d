package me.pridanix.PureBarrows;

/**
 * Declares no members; state decisions are made in StateChecker.
 */
public class StateHandler {

}
