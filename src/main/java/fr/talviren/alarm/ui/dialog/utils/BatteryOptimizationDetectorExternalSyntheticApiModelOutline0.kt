package fr.talviren.alarm.ui.dialog.utils
