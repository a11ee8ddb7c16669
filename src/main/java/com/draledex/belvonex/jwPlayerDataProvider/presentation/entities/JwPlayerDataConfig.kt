package com.draledex.belvonex.jwPlayerDataProvider.presentation.entities

import android.os.Parcel
import android.os.Parcelable
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.JwPlayerMediaType

/**
 * Конфигурация данных ресурса JW Player, передаваемая через Parcelable
 * @property [resourceUrl] обеспечивает прямую ссылку URL-источника
 * @property [posterUrl] обеспечевает справочный URL-ресурс источник
 * @property [thumbnailsUrl] обеспечевает прямую ссылку URL-источника изображения предварительного просмотра видео
 * @property [mediaType] обеспечевает тип медиа ресурса
 * @constructor создает объект конфигурации данных с параметрами ресурса и конденсации (сжатие) типа/описания
 */
class JwPlayerDataConfig(
    val resourceUrl: String,
    val posterUrl: String,
    val thumbnailsUrl : String = "",
    val mediaType : JwPlayerMediaType
):Parcelable {
// создаем экземпляр конструктора указывающего как считывать данные, поскольку мы не можем просто
// вызвать конструктор для объекта, мы используем параметр Parcel Ввода/вывода для записи данных в Pacel полученный
// из метода readParcelable(), объекта Parcelable.Creator.
// Мы можем читать эти данные, используя конструктор который принимает (этот же) Parcel
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        JwPlayerMediaType.values()[parcel.readInt()]
        )

//теперь мы будем записывать данные в Parcel в том же порядке, в котором они считываются
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The fields are written in the same order the private Parcel constructor reads them:
        // three strings, then an int. Reordering either side corrupts restored objects.
        parcel.writeString(this.resourceUrl)
        parcel.writeString(this.posterUrl)
        parcel.writeString(this.thumbnailsUrl)
        // Only the ordinal is stored, so reordering or inserting JwPlayerMediaType constants
        // remaps parcels that were already written. An out-of-range ordinal makes the read side
        // throw.
        parcel.writeInt(this.mediaType.ordinal)
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

// создаем Object с именем CREATOR для реализации Parcelable.Creator. Это правило именования:
// без поля CREATOR Android не сможет восстановить объект из Parcel
    companion object CREATOR : Parcelable.Creator<JwPlayerDataConfig>{
        /**
         * The constructor uses !! on every readString, so a parcel holding null where a string was
         * written throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): JwPlayerDataConfig {
            return JwPlayerDataConfig(parcel)
        }

        override fun newArray(size: Int): Array<JwPlayerDataConfig?> {
            return arrayOfNulls(size)
        }

    }

}
