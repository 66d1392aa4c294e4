// Stand-in for the country picker library's Country: names from java.util.Locale, dial codes from libphonenumber.
package com.mukesh.countrypicker;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class Country {
    private final String code;
    private final String name;
    private final String dialCode;

    private Country(String code, String name, String dialCode) {
        this.code = code;
        this.name = name;
        this.dialCode = dialCode;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    /**
     * The country of the locale, or null when the locale names none that has a dial code.
     */
    public static Country getCountryByLocale(Locale locale) {
        return of(locale.getCountry());
    }

    static Country of(String code) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        if (!util.getSupportedRegions().contains(code)) {
            return null;
        }
        return new Country(code, new Locale("", code).getDisplayCountry(), "+" + util.getCountryCodeForRegion(code));
    }

    /**
     * Every ISO country that has a dial code, sorted by name.
     */
    static List<Country> getAllCountries() {
        List<Country> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            Country country = of(code);
            if (country != null) {
                countries.add(country);
            }
        }
        final Collator collator = Collator.getInstance();
        Collections.sort(countries, new Comparator<Country>() {
            @Override
            public int compare(Country a, Country b) {
                return collator.compare(a.name, b.name);
            }
        });
        return countries;
    }
}
