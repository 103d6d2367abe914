package com.belmelio.app.model

/**
 * One translated label as an event (written: the class was missing): the legacy search screens
 * (SearchHotelBaseActivity and its Java subclasses) take it in onEvent/onTranslationUpdated and put
 * [value] on the view that shows label [key].
 */
class TranslationData(val key: String?, val value: String?)
