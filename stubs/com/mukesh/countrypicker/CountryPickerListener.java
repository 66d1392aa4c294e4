// Stand-in for the country picker library's listener (com.mukesh.countrypicker is not served).
package com.mukesh.countrypicker;

public interface CountryPickerListener {
    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
