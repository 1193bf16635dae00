/*
 * Maps a language-and-country code to an Android string resource id for twelve message families,
 * such as call and SMS start messages, hour and minute units, and AM and PM markers. The private
 * constructor builds one IntStore per family and fills it with code-to-id pairs whose codes come
 * from two decoding helpers; getInstance runs it only once. The static ...ResId lookups read those
 * shared stores, trim the code, and return a fixed default id when the code is unknown, null, or
 * the stores were never built. A character XOR helper sits alongside and undoes itself when
 * applied twice.
 */
package com.ixbevia.technology.preferences;

import java.util.HashMap;

import com.ixbevia.technology.R;
import com.ixbevia.technology.navigation.SettingsStore;

/**
 * Wraps a String-to-Integer map that holds one family's code-to-resource-id pairs; a repeated key
 * replaces the earlier value, as HashMap.put does.
 */
class IntStore
{
	private HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
	private LocalizedStrings outerinstance;

	public IntStore(LocalizedStrings outerinstance) {
		this.outerinstance = outerinstance;

	}
	public void putInt(String key, int value)
	{
		hashMap.put(key, value);
	}
	/**
	 * Returns -1 for an absent key instead of null, and every ...ResId method treats -1 as "not
	 * found". The null check runs before unboxing, so a missing key never throws here.
	 */
	public int getInt(String key)
	{
		int value = -1;
		Integer tmpVal = hashMap.get(key);
		if(tmpVal!=null)
		{
			value = tmpVal;
		}
		return value;
	}
}

public class LocalizedStrings
{
	/**
	 * These static stores are shared by all callers and stay null until the constructor runs
	 * through getInstance. Until then, each ...ResId lookup hits a NullPointerException inside its
	 * try block and returns its default id, so the locale tables have no effect if getInstance was
	 * never called.
	 */
	private static IntStore smsStartMessages;
	private static IntStore callStartMessages;
	private static IntStore appMiddleMessages;
	private static IntStore testLines;
	private static IntStore msgIsStrings;
	private static IntStore subjects;
	private static IntStore minutesUnits;
	private static IntStore hoursUnits;
	private static IntStore minuteUnits;
	private static IntStore hourUnits;
	private static IntStore amHours;
	private static IntStore pmHours;

	/**
	 * Once set, later getInstance calls return this object without rebuilding or refilling any
	 * store.
	 */
	private static LocalizedStrings instance;

	/**
	 * Each store is assigned just before its fill method runs, because the fill methods write
	 * through the static field; filling first would throw NullPointerException. The order between
	 * families does not matter, since each fill touches only its own store.
	 */
	private LocalizedStrings()
	{
		callStartMessages =  new IntStore(this);
		fillCallStart();

		smsStartMessages =  new IntStore(this);
		fillSmsStart();

		testLines =  new IntStore(this);
		fillTestLines();

		msgIsStrings =  new IntStore(this);
		fillMsgIs();

		subjects =  new IntStore(this);
		fillSubject();

		appMiddleMessages =  new IntStore(this);
		fillAppMiddle();

		amHours =  new IntStore(this);
		fillAmHours();

		pmHours =  new IntStore(this);
		fillPmHours();

		hoursUnits =  new IntStore(this);
		fillHours();

		minutesUnits =  new IntStore(this);
		fillMins();

		hourUnits =  new IntStore(this);
		fillHour();

		minuteUnits =  new IntStore(this);
		fillMinute();
	}

	/**
	 * This table has only four entries, and its first maps to R.string.am_hrs, the same id
	 * amHoursResId returns for any code without an entry.
	 */
	private void fillAmHours() {
		amHours.putInt(SettingsStore.decode(""), R.string.am_hrs);
		amHours.putInt(Prefs.unscramble(""), R.string.am_hrs_jaJP);
		amHours.putInt(SettingsStore.decode(""), R.string.am_hrs_koKR);
		amHours.putInt(Prefs.unscramble(""), R.string.am_hrs_zhZH);
	}

	/**
	 * This table has thirteen entries; the first maps to R.string.msg_is_en, which is also the
	 * fallback msgIsResId returns for unknown codes.
	 */
	private void fillMsgIs() {
		msgIsStrings.putInt(Prefs.unscramble(""), R.string.msg_is_en);
		msgIsStrings.putInt(SettingsStore.decode(""), R.string.msg_is_hiIN);
		msgIsStrings.putInt(Prefs.unscramble(""), R.string.msg_is_deGM);
		msgIsStrings.putInt(SettingsStore.decode(""), R.string.msg_is_esSP);
		msgIsStrings.putInt(Prefs.unscramble(""), R.string.msg_is_frFR);
		msgIsStrings.putInt(SettingsStore.decode(""), R.string.msg_is_itIT);
		msgIsStrings.putInt(Prefs.unscramble(""), R.string.msg_is_jaJP);
		msgIsStrings.putInt(SettingsStore.decode(""), R.string.msg_is_koKR);
		msgIsStrings.putInt(Prefs.unscramble(""), R.string.msg_is_ruRU);
		msgIsStrings.putInt(SettingsStore.decode(""), R.string.msg_is_viVI);
		msgIsStrings.putInt(Prefs.unscramble(""), R.string.msg_is_zhZH);
		msgIsStrings.putInt(SettingsStore.decode(""), R.string.msg_is_roRO);
		msgIsStrings.putInt(Prefs.unscramble(""), R.string.msg_is_huHU);
	}

	/**
	 * The keys alternate between the two decoding helpers. If two calls yield the same code, the
	 * later put wins and the earlier id is lost.
	 */
	private void fillTestLines() {
		testLines.putInt(SettingsStore.decode(""), R.string.test_line_en);
		testLines.putInt(Prefs.unscramble(""), R.string.test_line_hi);
		testLines.putInt(SettingsStore.decode(""), R.string.test_line_de);
		testLines.putInt(Prefs.unscramble(""), R.string.test_line_es);
		testLines.putInt(SettingsStore.decode(""), R.string.test_line_fr);
		testLines.putInt(Prefs.unscramble(""), R.string.test_line_it);
		testLines.putInt(SettingsStore.decode(""), R.string.test_line_jp);
		testLines.putInt(Prefs.unscramble(""), R.string.test_line_ko);
		testLines.putInt(SettingsStore.decode(""), R.string.test_line_ru);
		testLines.putInt(Prefs.unscramble(""), R.string.test_line_ch);
		testLines.putInt(SettingsStore.decode(""), R.string.test_line_vi);
		testLines.putInt(Prefs.unscramble(""), R.string.test_line_hu);
		testLines.putInt(SettingsStore.decode(""), R.string.test_line_ro);
	}

	/**
	 * This table has twelve entries and, unlike the hour tables, no _roRO id, so minsResId returns
	 * R.string.m_mins for any code that lacks an entry here.
	 */
	private void fillMins() {
		minutesUnits.putInt(Prefs.unscramble(""), R.string.m_mins);
		minutesUnits.putInt(SettingsStore.decode(""), R.string.m_mins_hiIN);
		minutesUnits.putInt(Prefs.unscramble(""), R.string.m_mins_deGM);
		minutesUnits.putInt(SettingsStore.decode(""), R.string.m_mins_esSP);
		minutesUnits.putInt(Prefs.unscramble(""), R.string.m_mins_frFR);
		minutesUnits.putInt(SettingsStore.decode(""), R.string.m_mins_itIT);
		minutesUnits.putInt(Prefs.unscramble(""), R.string.m_mins_jaJP);
		minutesUnits.putInt(SettingsStore.decode(""), R.string.m_mins_koKR);
		minutesUnits.putInt(Prefs.unscramble(""), R.string.m_mins_ruRU);
		minutesUnits.putInt(SettingsStore.decode(""), R.string.m_mins_viVI);
		minutesUnits.putInt(Prefs.unscramble(""), R.string.m_mins_zhZH);
		minutesUnits.putInt(SettingsStore.decode(""), R.string.m_mins_huHU);
	}

	/**
	 * The code is trimmed before lookup, so " xx " and "xx" hit the same entry. With an unknown
	 * code, getInt returns -1, which is replaced with R.string.pm_hrs. A null code throws on
	 * trim() and the catch returns R.string.pm_hrs too. Every ...ResId method in this class
	 * follows the same pattern with its own store and default.
	 */
	public static  int pmHoursResId(String langCountryCode)
	{
		int strId = R.string.pm_hrs;
		try
		{
			strId =  pmHours.getInt(langCountryCode.trim());
			if (strId == -1)
			{
				strId = R.string.pm_hrs;
			}
		}
		catch (Exception ex)
		{
			strId = R.string.pm_hrs;
		}

		return strId;
	}

	/**
	 * This table has four entries, mirroring fillAmHours, and its first entry is also the
	 * pmHoursResId fallback.
	 */
	private void fillPmHours() {
		pmHours.putInt(SettingsStore.decode(""), R.string.pm_hrs);
		pmHours.putInt(Prefs.unscramble(""), R.string.pm_hrs_jaJP);
		pmHours.putInt(SettingsStore.decode(""), R.string.pm_hrs_koKR);
		pmHours.putInt(Prefs.unscramble(""), R.string.pm_hrs_zhZH);
	}

	/**
	 * R.string.m_min is also the id of the first minuteUnits entry, so that entry and an unknown
	 * code give the same result.
	 */
	public static  int minuteResId(String langCountryCode)
	{
		int strId = R.string.m_min;
		try
		{
			strId =  minuteUnits.getInt(langCountryCode.trim());
			if (strId == -1)
			{
				strId = R.string.m_min;
			}
		}
		catch (Exception ex)
		{
			strId = R.string.m_min;
		}

		return strId;
	}

	/**
	 * This table has thirteen entries, including a _roRO id that fillMinute lacks, so hourResId
	 * and minuteResId can resolve a given code differently.
	 */
	private void fillHour() {
		hourUnits.putInt(Prefs.unscramble(""), R.string.m_hour);
		hourUnits.putInt(SettingsStore.decode(""), R.string.m_hour_hiIN);
		hourUnits.putInt(Prefs.unscramble(""), R.string.m_hour_deGM);
		hourUnits.putInt(SettingsStore.decode(""), R.string.m_hour_esSP);
		hourUnits.putInt(Prefs.unscramble(""), R.string.m_hour_frFR);
		hourUnits.putInt(SettingsStore.decode(""), R.string.m_hour_itIT);
		hourUnits.putInt(Prefs.unscramble(""), R.string.m_hour_jaJP);
		hourUnits.putInt(SettingsStore.decode(""), R.string.m_hour_koKR);
		hourUnits.putInt(Prefs.unscramble(""), R.string.m_hour_ruRU);
		hourUnits.putInt(SettingsStore.decode(""), R.string.m_hour_viVI);
		hourUnits.putInt(Prefs.unscramble(""), R.string.m_hour_zhZH);
		hourUnits.putInt(SettingsStore.decode(""), R.string.m_hour_roRO);
		hourUnits.putInt(Prefs.unscramble(""), R.string.m_hour_huHU);
	}

	/**
	 * This table has thirteen entries, and its first id also serves as the appMiddleMsgResId
	 * fallback.
	 */
	private void fillAppMiddle() {
		appMiddleMessages.putInt(SettingsStore.decode(""), R.string.app_middle_msg_en);
		appMiddleMessages.putInt(Prefs.unscramble(""), R.string.app_middle_msg_hiIN);
		appMiddleMessages.putInt(SettingsStore.decode(""), R.string.app_middle_msg_deGM);
		appMiddleMessages.putInt(Prefs.unscramble(""), R.string.app_middle_msg_esSP);
		appMiddleMessages.putInt(SettingsStore.decode(""), R.string.app_middle_msg_frFR);
		appMiddleMessages.putInt(Prefs.unscramble(""), R.string.app_middle_msg_itIT);
		appMiddleMessages.putInt(SettingsStore.decode(""), R.string.app_middle_msg_jaJP);
		appMiddleMessages.putInt(Prefs.unscramble(""), R.string.app_middle_msg_koKR);
		appMiddleMessages.putInt(SettingsStore.decode(""), R.string.app_middle_msg_ruRU);
		appMiddleMessages.putInt(Prefs.unscramble(""), R.string.app_middle_msg_viVI);
		appMiddleMessages.putInt(SettingsStore.decode(""), R.string.app_middle_msg_zhZH);
		appMiddleMessages.putInt(Prefs.unscramble(""), R.string.app_middle_msg_roRO);
		appMiddleMessages.putInt(SettingsStore.decode(""), R.string.app_middle_msg_huHU);
	}

	/**
	 * This table has twelve entries and, like fillMins, no _roRO id; codes without an entry get
	 * R.string.m_min from minuteResId.
	 */
	private void fillMinute() {
		minuteUnits.putInt(SettingsStore.decode(""), R.string.m_min);
		minuteUnits.putInt(Prefs.unscramble(""), R.string.m_min_hiIN);
		minuteUnits.putInt(SettingsStore.decode(""), R.string.m_min_deGM);
		minuteUnits.putInt(Prefs.unscramble(""), R.string.m_min_esSP);
		minuteUnits.putInt(SettingsStore.decode(""), R.string.m_min_frFR);
		minuteUnits.putInt(Prefs.unscramble(""), R.string.m_min_itIT);
		minuteUnits.putInt(SettingsStore.decode(""), R.string.m_min_jaJP);
		minuteUnits.putInt(Prefs.unscramble(""), R.string.m_min_koKR);
		minuteUnits.putInt(SettingsStore.decode(""), R.string.m_min_ruRU);
		minuteUnits.putInt(Prefs.unscramble(""), R.string.m_min_viVI);
		minuteUnits.putInt(SettingsStore.decode(""), R.string.m_min_zhZH);
		minuteUnits.putInt(Prefs.unscramble(""), R.string.m_min_huHU);
	}

	/**
	 * This table has thirteen entries, in the same locale order as fillAppMiddle and fillHour.
	 */
	private void fillSubject() {
		subjects.putInt(Prefs.unscramble(""), R.string.subject_en);
		subjects.putInt(SettingsStore.decode(""), R.string.subject_hiIN);
		subjects.putInt(Prefs.unscramble(""), R.string.subject_deGM);
		subjects.putInt(SettingsStore.decode(""), R.string.subject_esSP);
		subjects.putInt(Prefs.unscramble(""), R.string.subject_frFR);
		subjects.putInt(SettingsStore.decode(""), R.string.subject_itIT);
		subjects.putInt(Prefs.unscramble(""), R.string.subject_jaJP);
		subjects.putInt(SettingsStore.decode(""), R.string.subject_koKR);
		subjects.putInt(Prefs.unscramble(""), R.string.subject_ruRU);
		subjects.putInt(SettingsStore.decode(""), R.string.subject_viVI);
		subjects.putInt(Prefs.unscramble(""), R.string.subject_zhZH);
		subjects.putInt(SettingsStore.decode(""), R.string.subject_roRO);
		subjects.putInt(Prefs.unscramble(""), R.string.subject_huHU);
	}

	/**
	 * This table has thirteen entries, and hoursResId falls back to the first id,
	 * R.string.m_hours.
	 */
	private void fillHours() {
		hoursUnits.putInt(SettingsStore.decode(""), R.string.m_hours);
		hoursUnits.putInt(Prefs.unscramble(""), R.string.m_hours_hiIN);
		hoursUnits.putInt(SettingsStore.decode(""), R.string.m_hours_deGM);
		hoursUnits.putInt(Prefs.unscramble(""), R.string.m_hours_esSP);
		hoursUnits.putInt(SettingsStore.decode(""), R.string.m_hours_frFR);
		hoursUnits.putInt(Prefs.unscramble(""), R.string.m_hours_itIT);
		hoursUnits.putInt(SettingsStore.decode(""), R.string.m_hours_jaJP);
		hoursUnits.putInt(Prefs.unscramble(""), R.string.m_hours_koKR);
		hoursUnits.putInt(SettingsStore.decode(""), R.string.m_hours_ruRU);
		hoursUnits.putInt(Prefs.unscramble(""), R.string.m_hours_viVI);
		hoursUnits.putInt(SettingsStore.decode(""), R.string.m_hours_zhZH);
		hoursUnits.putInt(Prefs.unscramble(""), R.string.m_hours_roRO);
		hoursUnits.putInt(SettingsStore.decode(""), R.string.m_hours_huHU);
	}

	/**
	 * This table has thirteen entries, but the callStartMsgResId fallback is
	 * R.string.call_start_msg, an id that does not appear among these values.
	 */
	private void fillCallStart()
	{
		callStartMessages.putInt(SettingsStore.decode(""), R.string.call_start_msg_en);
		callStartMessages.putInt(Prefs.unscramble(""), R.string.call_start_msg_hiIN);
		callStartMessages.putInt(SettingsStore.decode(""), R.string.call_start_msg_deGM);
		callStartMessages.putInt(Prefs.unscramble(""), R.string.call_start_msg_esSP);
		callStartMessages.putInt(SettingsStore.decode(""), R.string.call_start_msg_frFR);
		callStartMessages.putInt(Prefs.unscramble(""), R.string.call_start_msg_itIT);
		callStartMessages.putInt(SettingsStore.decode(""), R.string.call_start_msg_jaJP);
		callStartMessages.putInt(Prefs.unscramble(""), R.string.call_start_msg_koKR);
		callStartMessages.putInt(SettingsStore.decode(""), R.string.call_start_msg_ruRU);
		callStartMessages.putInt(Prefs.unscramble(""), R.string.call_start_msg_viVI);
		callStartMessages.putInt(SettingsStore.decode(""), R.string.call_start_msg_zhZH);
		callStartMessages.putInt(Prefs.unscramble(""), R.string.call_start_msg_roRO);
		callStartMessages.putInt(SettingsStore.decode(""), R.string.call_start_msg_huHU);
	}
	/**
	 * This table has thirteen entries, and smsStartMsgResId falls back to the first id,
	 * R.string.sms_start_msg_en.
	 */
	private void fillSmsStart()
	{
		smsStartMessages.putInt(Prefs.unscramble(""), R.string.sms_start_msg_en);
		smsStartMessages.putInt(SettingsStore.decode(""), R.string.sms_start_msg_hiIN);
		smsStartMessages.putInt(Prefs.unscramble(""), R.string.sms_start_msg_deGM);
		smsStartMessages.putInt(SettingsStore.decode(""), R.string.sms_start_msg_esSP);
		smsStartMessages.putInt(Prefs.unscramble(""), R.string.sms_start_msg_frFR);
		smsStartMessages.putInt(SettingsStore.decode(""), R.string.sms_start_msg_itIT);
		smsStartMessages.putInt(Prefs.unscramble(""), R.string.sms_start_msg_jaJP);
		smsStartMessages.putInt(SettingsStore.decode(""), R.string.sms_start_msg_koKR);
		smsStartMessages.putInt(Prefs.unscramble(""), R.string.sms_start_msg_ruRU);
		smsStartMessages.putInt(SettingsStore.decode(""), R.string.sms_start_msg_viVI);
		smsStartMessages.putInt(Prefs.unscramble(""), R.string.sms_start_msg_zhZH);
		smsStartMessages.putInt(SettingsStore.decode(""), R.string.sms_start_msg_roRO);
		smsStartMessages.putInt(Prefs.unscramble(""), R.string.sms_start_msg_huHU);
	}

	/**
	 * This is the only path that runs the constructor, so the stores hold no entries until it has
	 * been called at least once.
	 */
	public static LocalizedStrings getInstance()
	{
		if (instance == null)
		{
			instance = new LocalizedStrings();
		}

		return instance;
	}

	/**
	 * Returns the resource id of am hours for the specified Language and Country Code.
	 */
	public static int amHoursResId(String langCountryCode)
	{
		int strId = R.string.am_hrs;
		try
		{
			// Both a null code and a store that was never built end in the catch below.
			strId =  amHours.getInt(langCountryCode.trim());
			if (strId == -1)
			{
				strId = R.string.am_hrs;
			}
		}
		catch (Exception ex)
		{
			strId = R.string.am_hrs;
		}

		return strId;
	}

	/**
	 * Returns the resource id of Is for the specified Language and Country Code.
	 */
	public static int msgIsResId(String langCountryCode)
	{
		int strId = R.string.msg_is_en;
		try
		{
			// Uses the same trim, -1 and catch fallback as pmHoursResId; here the fallback equals
			// the first msgIsStrings value.
			strId =  msgIsStrings.getInt(langCountryCode.trim());
			if (strId == -1)
			{
				strId = R.string.msg_is_en;
			}
		}
		catch (Exception ex)
		{
			strId = R.string.msg_is_en;
		}

		return strId;
	}

	/**
	 * Returns the resource id of the call start message for the specified Language and Country Code.
	 */
	public static int callStartMsgResId(String langCountryCode)
	{
		int strId = R.string.call_start_msg;
		try
		{
			// A hit returns an id from the table; only unknown codes, null codes, or calls made
			// before getInstance reach R.string.call_start_msg.
			strId =  callStartMessages.getInt(langCountryCode.trim());
			if (strId == -1)
			{
				strId = R.string.call_start_msg;
			}
		}
		catch (Exception ex)
		{
			strId = R.string.call_start_msg;
		}

		return strId;
	}

	/**
	 * Returns the resource id of hours for the specified Language and Country Code.
	 */
	public static int hoursResId(String langCountryCode)
	{
		int strId = R.string.m_hours;
		try
		{
			// An empty or whitespace-only code is trimmed to "" and looked up like any other key.
			strId =  hoursUnits.getInt(langCountryCode.trim());
			if (strId == -1)
			{
				strId = R.string.m_hours;
			}
		}
		catch (Exception ex)
		{
			strId = R.string.m_hours;
		}

		return strId;
	}

	/**
	 * Returns the resource id of test lines for the specified Language and Country Code.
	 */
	public static int testLineResId(String langCountryCode)
	{
		int strId = R.string.test_line_en;
		try
		{
			// The result depends only on the trimmed code, so callers may pass untrimmed input.
			strId =  testLines.getInt(langCountryCode.trim());
			if (strId == -1)
			{
				strId = R.string.test_line_en;
			}
		}
		catch (Exception ex)
		{
			strId = R.string.test_line_en;
		}

		return strId;
	}

	/**
	 * Returns the resource id of hour for the specified Language and Country Code.
	 */
	public static int hourResId(String langCountryCode)
	{
		int strId = R.string.m_hour;
		try
		{
			// For codes present in hourUnits but absent from minuteUnits, this method returns a
			// locale id while minuteResId returns its default.
			strId =  hourUnits.getInt(langCountryCode.trim());
			if (strId == -1)
			{
				strId = R.string.m_hour;
			}
		}
		catch (Exception ex)
		{
			strId = R.string.m_hour;
		}

		return strId;
	}

	/**
	 * Returns the resource id of the app middle message for the specified Language and Country Code.
	 */
	public static int appMiddleMsgResId(String langCountryCode)
	{
		int strId = R.string.app_middle_msg_en;
		try
		{
			// The fallback is the first appMiddleMessages value, R.string.app_middle_msg_en.
			strId =  appMiddleMessages.getInt(langCountryCode.trim());
			if (strId == -1)
			{
				strId = R.string.app_middle_msg_en;
			}
		}
		catch (Exception ex)
		{
			strId = R.string.app_middle_msg_en;
		}

		return strId;
	}

	/**
	 * Returns the resource id of the sms start message for the specified Language and Country Code.
	 */
	public static int smsStartMsgResId(String langCountryCode)
	{
		int strId = R.string.sms_start_msg_en;
		try
		{
			// The catch swallows any exception from trimming or lookup, so this method never
			// throws.
			strId =  smsStartMessages.getInt(langCountryCode.trim());
			if (strId == -1)
			{
				strId = R.string.sms_start_msg_en;
			}
		}
		catch (Exception ex)
		{
			strId = R.string.sms_start_msg_en;
		}

		return strId;
	}

	/**
	 * Returns the resource id of minutes for the specified Language and Country Code.
	 */
	public static int minsResId(String langCountryCode)
	{
		int strId = R.string.m_mins;
		try
		{
			// Reads minutesUnits, a table with no _roRO id, so codes missing from it fall back to
			// R.string.m_mins.
			strId =  minutesUnits.getInt(langCountryCode.trim());
			if (strId == -1)
			{
				strId = R.string.m_mins;
			}
		}
		catch (Exception ex)
		{
			strId = R.string.m_mins;
		}

		return strId;
	}

	// XOR-decodes a string with two alternating keys, starting from the last character
	public static String xorDecode(String key)
	{
		// Example with a three-character input: index 2 is XORed with alen (0x6a), index 1 with
		// blen (0x73), and index 0 with 0x6a again, so the key used at index 0 depends on whether
		// the length is odd or even. A character 'A' (0x41) at the last index becomes 0x2b.
		// Running the method twice on the same string restores it. An empty input returns an empty
		// string, and a null input throws NullPointerException.
		int blen = 0x73;
		int alen = 0x6a;
		String ans = "";
		char[] kcarr = new char[key.length()];
		for (int i = kcarr.length - 1; i >= 0; i--)
		{
			kcarr[i] = (char) (key.charAt(i) ^ alen);
			// This decrement, together with the loop's own i--, moves two positions per pass; the
			// i >= 0 check stops odd-length input from reading index -1.
			i = i - 1;
			if (i >= 0)
			{
				kcarr[i] = (char) (key.charAt(i) ^ blen);
			}
		}
		ans = new String(kcarr);
		return (ans);
	}

}
