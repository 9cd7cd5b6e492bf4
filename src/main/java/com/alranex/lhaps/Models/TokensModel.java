package com.alranex.lhaps.Models;

/**
 * One translation token of Constants.tokens; nothing reads a member yet.
 */
public class TokensModel {
}
