/*
 * Static helpers that turn raw values into display text and back: date strings from the API into
 * pt-BR month names or dd/MM/yyyy forms, numbers into currency or two-decimal text, digits into
 * spaced phone numbers, and strings into SHA-1 hex. Most date methods route through parseDate or a
 * "yyyy-MM-dd HH:mm:ss" SimpleDateFormat after turning the ISO "T" into a space. Parse failures
 * are printed and give an empty string rather than an exception. Nothing is cached, so each call
 * builds its own formatters and no state is shared.
 */
package br.com.lorvazo.oficial.util2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.EditText;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.profileregister_new.PhoneNumberVO;

import org.joda.time.DateTime;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

public class Formats {

	/**
	 * Throws through Validators when any of the four objects is null; the string resource must
	 * take its four placeholders in the order manufacturer, model, gendered word and first name.
	 */
	public static String formatVehicleDetail(@NonNull Context c, @NonNull String marcaVeiculo, @NonNull String modelo, boolean masculino, @NonNull String nomeSnel) {
		Validators.requireNonNull(c, "context");
		Validators.requireNonNull(marcaVeiculo, "manufacturer");
		Validators.requireNonNull(modelo, "model");
		Validators.requireNonNull(nomeSnel, "ownerFirstName");

		return String.format(c.getString(R.string.vehicle_detail_profile_and_vehicle), capitalize(marcaVeiculo), capitalize(modelo), masculino ? c.getString(R.string.vehicle_detail_profile_and_vehicle_male) : c.getString(R.string.vehicle_detail_profile_and_vehicle_female), capitalize(nomeSnel));
	}

	/**
	 * Upper-cases the first character and lower-cases the rest, so "fORD" gives "Ford"; a null or
	 * empty input is returned as is.
	 */
	public static String capitalize(String str) {
		if (str == null || str.isEmpty()) {
			return str;
		}

		return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
	}

	/**
	 * Always uses the pt-BR currency format, whatever the device locale is.
	 */
	public static String formatCurrency(double value) {
		NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
		return nf.format(value);
	}
	
	/**
	 * Rounds to two decimals, so 3.14159 gives "3.14"; the decimal separator follows the default
	 * locale.
	 */
	public static String formatDecimal(double value) {
		DecimalFormat nf = new DecimalFormat("0.00");
		return nf.format(value);
	}
	
	/**
	 * Gives the lower-case pt-BR month name, then " de ", then the year; seconds are the last
	 * field read, so trailing fractions or zone text are ignored.
	 */
	public static String formatDateLong(String date) {
		date = date.replace("T", " ");
		
		Locale l = new Locale("pt", "br");
		String ret = "";

		try {
			SimpleDateFormat df = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss", Locale.UK);
			
			// A "Z" anywhere in the string makes the parse use UTC; otherwise the device time zone
			// is used.
			if (date.indexOf("Z") > -1)
				df.setTimeZone(TimeZone.getTimeZone("UTC"));

			Date fmtFluxo = df.parse(date);
			SimpleDateFormat formMes = new SimpleDateFormat("MMMM", l);
			SimpleDateFormat formYear = new SimpleDateFormat("yyyy", l);
			ret = formMes.format(fmtFluxo) + " de "
					+ formYear.format(fmtFluxo);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Unlike formatDateLong, a "Z" is not handled and the device locale and zone are used for
	 * parsing.
	 */
	public static String formatYear(String date) {
		date = date.replace("T", " ");
		
		Locale l = new Locale("pt", "br");
		String ret = "";

		try {
			SimpleDateFormat df = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			
			Date fmtFluxo = df.parse(date);
			SimpleDateFormat formYear = new SimpleDateFormat("yyyy", l);
			ret = formYear.format(fmtFluxo);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Same as formatDateLong, with the month name's first letter upper-cased through
	 * capitalizeFirst.
	 */
	public static String formatDateLongUpper(String date) {
		date = date.replace("T", " ");
		
		Locale l = new Locale("pt", "br");
		String ret = "";

		try {
			SimpleDateFormat df = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss", Locale.UK);
			
			if (date.indexOf("Z") > -1)
				df.setTimeZone(TimeZone.getTimeZone("UTC"));

			Date fmtFluxo = df.parse(date);
			SimpleDateFormat formMes = new SimpleDateFormat("MMMM", l);
			SimpleDateFormat formYear = new SimpleDateFormat("yyyy", l);
			ret = capitalizeFirst(formMes.format(fmtFluxo)) + " de "
					+ formYear.format(fmtFluxo);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static String currencySymbol() {
		Locale ptBr = new Locale("pt", "br");
		java.util.Currency currency = java.util.Currency.getInstance(ptBr);
		String symbol = currency.getSymbol();
		return symbol;
	}
	
	/**
	 * Needs a non-empty string: an empty one throws StringIndexOutOfBoundsException from
	 * charAt(0).
	 */
	public static String capitalizeFirst(String text) {
		String letter = text.toUpperCase().charAt(0) + "";
		String result = letter + text.substring(1,text.length());
		return result;
	}
	
	/**
	 * Parsed by Joda's ISO parser, so an invalid string throws instead of returning "".
	 */
	public static String formatEventDate(String date) {
		Locale l = new Locale("pt", "br");
		String ret = "";

			DateTime jodaTime = new DateTime(date);

			String minute = Integer.toString(jodaTime.getMinuteOfHour());
			// Minutes are zero-padded, so 5 gives "05", but the hour is not, giving text such as
			// "9:05".
			if (minute.length() == 1) {
				minute = "0" + minute;
			}

			SimpleDateFormat formMes = new SimpleDateFormat("MMMM", l);
			ret = jodaTime.getDayOfMonth() + " de "
					+ formMes.format(jodaTime.toDate()) + ", \u00e0s " + jodaTime.getHourOfDay() + ":" + minute;

		return ret;
	}

	/**
	 * A null input gives null; otherwise the output has the form dd/MM/yyyy HH:mm.
	 */
	public static String formatDateTimeBr(String date) {
		if (date == null) {
			return null;
		}

		Date inputDate = parseDate("yyyy-MM-dd HH:mm:ss", date);

		Locale l = new Locale("pt", "br");
		SimpleDateFormat formDia = new SimpleDateFormat("dd", l);
		SimpleDateFormat formMes = new SimpleDateFormat("MM", l);
		SimpleDateFormat formAno = new SimpleDateFormat("yyyy", l);
		SimpleDateFormat formHoraMinuto = new SimpleDateFormat("HH:mm", l);
		String dataFormatada = formDia.format(inputDate) + "/" + formMes.format(inputDate) + "/"
			+ formAno.format(inputDate) + " " + formHoraMinuto.format(inputDate);

		return dataFormatada;
	}

	/**
	 * With "-" as separator the output is dd-MM-yyyy; a null date throws inside parseDate.
	 */
	public static String formatDateWithSeparator(String date, String separator) {
		Date inputDate = parseDate("yyyy-MM-dd HH:mm:ss", date);

		Locale l = new Locale("pt", "br");
		SimpleDateFormat formDia = new SimpleDateFormat("dd", l);
		SimpleDateFormat formMes = new SimpleDateFormat("MM", l);
		SimpleDateFormat formAno = new SimpleDateFormat("yyyy", l);
		String dataFormatada = formDia.format(inputDate) + separator + formMes.format(inputDate) + separator
			+ formAno.format(inputDate);

		return dataFormatada;
	}

	/**
	 * Converts dd/MM/yyyy input to yyyy-MM-dd; a null input gives null and an unparsable one gives
	 * "".
	 */
	public static String toApiDate(String date) {
		if (date == null) {
			return null;
		}

		String ret = "";
		try {
			SimpleDateFormat inputDf = new SimpleDateFormat("dd/MM/yyyy");
			SimpleDateFormat apiDf = new SimpleDateFormat("yyyy-MM-dd");

			Date dateFormat = inputDf.parse(date);
			String d = apiDf.format(dateFormat);

			// Every converted date gets the same fixed time and the -03:00 offset.
			ret = d + "T01:00:00-03:00";
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Output has no seconds or offset and uses the device time zone.
	 */
	public static String formatIsoDateTime(Date date) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat hf = new SimpleDateFormat("HH:mm");
		return df.format(date) + "T" + hf.format(date);
	}
	
	/**
	 * Produces exactly the same text as formatDateLong.
	 */
	public static String formatDateLongNoMicros(String date) {
		date = date.replace("T", " ");
		
		Locale l = new Locale("pt", "br");
		String ret = "";

		try {
			SimpleDateFormat df = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss", Locale.UK);
			
			if (date.indexOf("Z") > -1)
				df.setTimeZone(TimeZone.getTimeZone("UTC"));

			Date fmtFluxo = df.parse(date);
			SimpleDateFormat formMes = new SimpleDateFormat("MMMM", l);
			SimpleDateFormat formYear = new SimpleDateFormat("yyyy", l);
			ret = formMes.format(fmtFluxo) + " de "
					+ formYear.format(fmtFluxo);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Returns the current time when dateString is empty or only a "Z"; when parsing the real value
	 * fails, the current-time value from the first parse is returned.
	 */
	public static Date parseDate(String pattern, String dateString) {
		SimpleDateFormat sdf;
		sdf = new SimpleDateFormat(pattern);
		String dateString2 = dateString.replace("T", " ");
		String dateString3 = dateString2.replace("Z", "");

		if (dateString.contains("Z"))
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

		Date date = new Date();
		try {

			SimpleDateFormat simpleDateFormatBase = new SimpleDateFormat(pattern);

			// Formatting the current time with the same pattern and parsing it back truncates it
			// to the pattern's precision, so the fallback matches what a good parse would give.
			date = sdf.parse(simpleDateFormatBase.format(Calendar
					.getInstance().getTime()));
			
			if (!dateString3.equals("")) {
				date = sdf.parse(dateString3);
			}

		} catch (ParseException e) {
			Log.i("ParseFormat", pattern);
			e.printStackTrace();
		}
		return date;
	}
	
	/**
	 * month is zero-based as Calendar.MONTH expects, so 0 means January; the output uses the
	 * device locale's medium date style.
	 */
	public static String formatDayMonthYear(int day, int month, int year) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
		String date = dateFormat.format(calendar.getTime());
		return date;
	}
	
	/**
	 * Pads both fields to two digits, so 9 and 5 give "09:05".
	 */
	public static String formatTime(int hour, int minute) {
		return "" + String.format("%02d:%02d", hour, minute);
	}

	
	/**
	 * Splits after the first two digits: 11 digits become 2-5-4 groups, such as "11 91234 5678",
	 * and 10 digits become 2-4-4 groups; any other length is returned unchanged.
	 */
	public static String formatPhone(String number) {
		String ret = "";
		if (number.length() > 1) {
			ret += number.substring(0, 2);
			if (number.length() == 11) {
				ret += " " + number.substring(2, 7);
				ret += " " + number.substring(7, 11);
			} else if (number.length() == 10) {
				ret += " " + number.substring(2, 6);
				ret += " " + number.substring(6, 10);
			} else {
				ret = number;
			}
		} else {
			ret = number;
		}
		return ret;
	}
	
	/**
	 * Builds a Facebook Graph picture address from the id and size; the id is inserted without
	 * encoding.
	 */
	public static String facebookPictureUrl(String facebookId, int width, int height) {
		return "https://graph.facebook.com/"+facebookId+"/picture?width="+width+"&height="+height+"&return_ssl_resources=1";
	}
	
	/**
	 * Hashes the UTF-8 bytes of param; the 20-byte digest becomes 40 lower-case hex characters,
	 * and an exception leaves the result "".
	 */
	public static String sha1Hex(String param) {

		String retorno = "";
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			md.reset();
			byte[] buffer = param.getBytes("UTF-8");
			md.update(buffer);
			byte[] digest = md.digest();
			retorno = toHex(digest);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return retorno;
	}

	private static String toHex(byte[] bytes) {
		Formatter formatter = new Formatter();

		for (byte b : bytes) {
			// A Byte with %02x is printed unsigned in two digits, so -1 gives "ff".
			formatter.format("%02x", b);
		}

		String retorno = formatter.toString();
		formatter.close();
		return retorno;
	}
	
	/**
	 * Only parentheses are removed, so spaces and hyphens typed by the user stay in the number,
	 * and the country code is always 55.
	 */
	public static PhoneNumberVO toPhoneNumber(EditText edtPhone) {
		
		String phone = edtPhone.getText().toString().trim();
		String formattedPhone = phone.replaceAll("\\)", "");
		formattedPhone = formattedPhone.replaceAll("\\(", "");
		
		PhoneNumberVO vo = new PhoneNumberVO();
		vo.setCountryCode(55);
		vo.setNumber(formattedPhone);
		
		return vo;
	}
	
}
