package com.alranex.lhaps.Models;

/**
 * One API token of Constants.tokens, which Utils.nextYandexKey steps through; nothing reads a
 * member yet.
 */
public class TokensModel {
}
