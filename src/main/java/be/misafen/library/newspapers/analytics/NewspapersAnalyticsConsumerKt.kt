package be.misafen.library.newspapers.analytics
