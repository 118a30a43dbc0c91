/*
 * Holds the fixed set of languages the device can be set to and finds one by its numeric id.
 */
package com.evrelin.feature.device.viewModel

import com.evrelin.common.base.BaseViewModel
import com.evrelin.feature.device.bean.Language

class SetLanguageViewModel : BaseViewModel() {

    /**
     * Each entry holds a name in Chinese, a native name and the id as a string. The ids do not
     * follow list order: index 2 holds id "1", for example. Lookups must therefore go through
     * getLanguageById rather than by position.
     */
    val languageList = arrayListOf(
        Language("简体中文", "简体中文", "0"),
        Language("繁體中文", "繁體中文", "7"),
        Language("英语", "English", "1"),
        Language("法语", "Français", "13"),
        Language("德语", "Deutsch", "8"),
        Language("韩语", "한국인", "9"),
        Language("日语", "日本", "6"),
        Language("西班牙语", "Español", "3"),
        Language("意大利语", "Italiano", "2"),
        Language("俄语", "P\u0443\u0441\u0441\u043a\u0438\u0439", "5"),
        Language("葡萄牙语", "Português", "4"),
        Language("土耳其语", "Türk", "12"),
        Language("越南语", "Tiếng Việt", "24"),
        Language("泰语", "ไทย", "10"),
        Language("阿拉伯语", "عربي", "11"),
        Language("波兰语", "Polskie", "14"),
        Language("荷兰语", "Nederlands", "23"),
        Language("希伯来语", "עִברִית", "19"),
        Language("波斯语", "فارسی", "17"),
        Language("印尼语", "Bahasa Indonesia", "15"),
        Language("捷克语", "čeština", "20"),
        Language("马来语", "Malay", "16"),
        Language("希腊语", "Ελλάδα", "18"),
        Language("拉丁语", "Latina", "21"),
        Language("罗马尼亚语", "Romanica", "22"),
        Language("丹麦语", "Dansk", "25"),
        Language("瑞典语", "Svenska", "26"),
        Language("挪威语", "Norge", "27"),
        Language("芬兰语", "suomi", "28"),
        Language("乌克兰语", "УкраїнськаName", "29"),
    )

    /**
     * Compares the id's decimal string with each entry's languageId and returns the first match,
     * or null when none matches. For example, 13 becomes "13" and finds the Français entry.
     */
    fun getLanguageById(languageId: Int): Language? {
        for (item in this.languageList) {
            if (languageId.toString().contentEquals(item.languageId)) {
                return item
            }
        }
        return null
    }
}
