package be.misafen.library.core.builds

/** The platform's parcel contract, under the name the shared entities use. */
typealias AndroidParcel = android.os.Parcelable
