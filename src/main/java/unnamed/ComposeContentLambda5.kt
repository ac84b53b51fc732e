package unnamed

// The recomposition restart lambdas of TextFieldDefaults.BorderBox and FleekBannerWidget are
// produced by the Compose compiler from those composable functions.
