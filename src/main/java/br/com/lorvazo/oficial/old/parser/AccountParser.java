package br.com.lorvazo.oficial.old.parser;

import br.com.lorvazo.oficial.old.e.ProfileParser;
import br.com.lorvazo.oficial.old.vo.profile.Account;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads the receiving bank account out of the accounts array; the parsing is
 * ProfileParser.parseAccount's (first account only).
 */
public class AccountParser {

	public static Account parse(JSONArray accounts) throws JSONException {
		return ProfileParser.parseAccount(accounts);
	}
}
