package com.aspose.email;
import com.aspose.email.internal.core.BooleanParser;
import com.aspose.email.internal.core.CurrencyConverter;
import com.aspose.email.internal.core.DescriptorFormatter;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.core.NumericConverter;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FolderInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedPropertySetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeVersionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfPropertyValuesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionSetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.FormatException;
import java.util.List;

abstract class ExchangeClientBase extends EWSClient {
    
    abstract static class PropertyIdResolver {
		abstract int resolve(String value);
	}

    static final Dictionary<PropertyDescriptor, PropertyIdResolver> resolvers = new Dictionary<>();
    
    static final KnownPropertyList knownProperties = KnownPropertyList.getValues();

	ExchangeFolderInfo getOrCreateFolder(BaseFolderIdType parentUri, String folderName, ExchangeFolderPermissionCollection permissions, String folderClass) {
		if (parentUri == null) {
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		if (StringHelper.isNullOrEmpty(folderName)) {
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		}

		ExchangeFolderInfo resultFolder = null;
		ExtendedPropertyType patrentPathProperty = null;

		int dilimIndex = StringHelper.indexOf(folderName, "/");
		String firstPart = getUseSlashAsFolderSeparator() && dilimIndex > -1 ? StringHelper
				.substring(folderName, 0, dilimIndex) : folderName;
		String nextParts = getUseSlashAsFolderSeparator() && dilimIndex > -1 ? StringHelper.substring(
				folderName, dilimIndex + 1) : null;
		com.aspose.email.system.collections.generic.List<ExtendedPropertyType> extProperties = new com.aspose.email.system.collections.generic.List<>();
		extProperties.addRange(Array.toGenericList(new ExtendedPropertyType[] {}));

		if (getUseSlashAsFolderSeparator() && !StringHelper.isNullOrEmpty(nextParts)) {
			ExchangeFolderInfoCollection pretFolders = listFoldersByPath(parentUri, firstPart);
			resultFolder = pretFolders.size() == 0 ? null : pretFolders.get_Item(0);
		}

		if (resultFolder == null) {
			FolderType folderType = new FolderType();

			folderType.setExtendedProperty((extProperties.size() > 0) ? extProperties.toArray(new ExtendedPropertyType[] {}) : null);

			folderType.setDisplayName(firstPart);
			if (!StringHelper.isNullOrEmpty(folderClass)) {
				folderType.setFolderClass(folderClass);
			}

			if (permissions != null && permissions.size() > 0) {
				folderType.setPermissionSet(new PermissionSetType());
				folderType.getPermissionSet().setPermissions(new PermissionType[permissions.size()]);
				for (int i = 0 ; i < permissions.size() ; i++)
				{
					folderType.getPermissionSet().getPermissions().add(toPermissionType(permissions.get_Item(i)));
				}
			}

			TargetFolderIdType targetFolderId = new TargetFolderIdType();
			targetFolderId.setItem(parentUri);

			CreateFolderType request = new CreateFolderType();
			request.setFolders(new FolderType[] { folderType });
			request.setParentFolderId(targetFolderId);

			ExchangeServiceClient serviceClient = createRequestContext();
			CreateFolderResponseType response = serviceClient.createFolder(request);
			
			// An unsuccessful Exchange 2007 request against a newer server is sent once more
			if ((serviceClient.getRequestServerVersion() == null || serviceClient.getRequestServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007)
					&& (response.getResponseMessages() == null || response.getResponseMessages().getItems() == null || response.getResponseMessages().getItems().size() < 1 || ((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS)
					&& getServerVersionInfo() != null && getServerVersionInfo().getMajorVersionSpecified() 
					&& (getServerVersionInfo().getMajorVersion().intValue() > 8 || (getServerVersionInfo().getMajorVersion().intValue() == 8 && getServerVersionInfo().getMinorVersion().intValue() > 0)))
			{
				response = serviceClient.createFolder(request);
			}

			for (FolderInfoResponseMessageType item : (List<FolderInfoResponseMessageType>) (List) response.getResponseMessages().getItems()) {
				if (item.getResponseClass() != ResponseClassType.SUCCESS) {
					throw new AsposeInvalidOperationException(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { IntegerFormatter.box(item.getResponseCode()), item.getMessageText() }));
				}
				if (item.getFolders() != null && item.getFolders().size() > 0) {
					resultFolder = toExchangeFolderInfo(item.getFolders().get(0));
				}
			}
		}

		if (resultFolder == null) {
			throw new AsposeInvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));
		}

		if (getUseSlashAsFolderSeparator() && !StringHelper.isNullOrEmpty(nextParts)) {
			return getOrCreateFolder(toFolderId(resultFolder.getUri()), nextParts, permissions, folderClass);
		} else {
			return resultFolder;
		}
	}

    @Deprecated
    public void deleteMessage(String messageUri) {
        deleteMessage(messageUri, false);
    }

    @Deprecated
    public void deleteMessage(String messageUri, boolean deletePermanently) {
        if (StringHelper.isNullOrEmpty(messageUri)) {
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", ResourceStringDecoder.decode(new byte[] {}));
        }
        com.aspose.email.system.collections.generic.List<String> items = new com.aspose.email.system.collections.generic.List<>();
        items.addItem(messageUri);
        deleteItems(items, deletePermanently ? DeletionOptions.getDeletePermanently() : DeletionOptions.getMoveToDeletedItems());
    }

    @Deprecated
    public void deleteMessages(ExchangeMessageInfoCollection messages) {
        deleteMessages(messages, false);
    }

    @Deprecated
    public void deleteMessages(ExchangeMessageInfoCollection messages, boolean deletePermanently) {
        if (messages == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }
        com.aspose.email.system.collections.generic.List<String> items = new com.aspose.email.system.collections.generic.List<>();
        for (ExchangeMessageInfo item : messages) {
            items.addItem(item.getUniqueUri());
        }
        deleteItems(items, deletePermanently ? DeletionOptions.getDeletePermanently() : DeletionOptions.getMoveToDeletedItems());
    }

    @Deprecated
    public void deleteMessages(StringCollection messageUris) {
        deleteMessages(messageUris, false);
    }

    @Deprecated
    public void deleteMessages(StringCollection messageUris, boolean deletePermanently) {
        String[] items = new String[messageUris.size()];
        messageUris.copyTo(items, 0);
        DeletionOptions options = deletePermanently ? DeletionOptions.getDeletePermanently() : DeletionOptions.getMoveToDeletedItems();
        deleteItems(Array.toGenericList(items), options);
    }
    
    @Deprecated
    public void deleteMessages(StringCollection messageUris, boolean deletePermanently, int notyficationType) {
    	CalendarDeletionOptions options = new CalendarDeletionOptions();
    	options.setNotyficationType(notyficationType);
    	options.setType(deletePermanently ? 2 : 1);
        String[] items = new String[messageUris.size()];
        messageUris.copyTo(items, 0);
        deleteItems(Array.toGenericList(items), options);
    }

    static PropertyDescriptor toPropertyDescriptor(PathToExtendedFieldType path) {
        int type = toDataType(path.getPropertyType());

        PropertyDescriptor propertyDescriptor = null;
        if (path.getPropertyIdSpecified()) {
            propertyDescriptor = new PidLidPropertyDescriptor(path.getPropertyId(), type, path.getDistinguishedPropertySetIdSpecified() ? toPropertySet(path.getDistinguishedPropertySetId()) : new PropertySetId(path.getPropertySetId()).copy());
        } else if (!StringHelper.isNullOrEmpty(path.getPropertyName())) {
            propertyDescriptor = new PidNamePropertyDescriptor(path.getPropertyName(), type, path.getDistinguishedPropertySetIdSpecified() ? toPropertySet(path.getDistinguishedPropertySetId()) : new PropertySetId(path.getPropertySetId()).copy());
        } else {
            // 515 allows hexadecimal digits with leading and trailing white space
            int pid = NumericConverter.parse(StringHelper.replace(StringHelper.toLowerInvariant(path.getPropertyTag()), "", ""), 515);
            propertyDescriptor = new PidTagPropertyDescriptor(pid, type);
        }
        return knownProperties.findOrGetCurrent(propertyDescriptor);
    }

	static PropertySetId toPropertySet(DistinguishedPropertySetType type) {
		switch (type) {
			case ADDRESS:
				return KnownPropertySets.ADDRESS;
			case APPOINTMENT:
				return KnownPropertySets.APPOINTMENT;
			case CALENDAR_ASSISTANT:
				return KnownPropertySets.CALENDAR_ASSISTANT;
			case COMMON:
				return KnownPropertySets.COMMON;
			case INTERNET_HEADERS:
				return KnownPropertySets.INTERNET_HEADERS;
			case MEETING:
				return KnownPropertySets.MEETING;
			case PUBLIC_STRINGS:
				return KnownPropertySets.PUBLIC_STRINGS;
			case SHARING:
				return KnownPropertySets.SHARING;
			case TASK:
				return KnownPropertySets.TASK;
			case UNIFIED_MESSAGING:
				return KnownPropertySets.UNIFIED_MESSAGING;
		}
		throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", IntegerFormatter.box(type));
	}

	static PathToExtendedFieldType toPathToExtendedField(PropertyDescriptor descriptor) {
		PathToExtendedFieldType type = new PathToExtendedFieldType();
		type.setPropertyType(toMapiPropertyType(descriptor.getDataType()));

		PidLidPropertyDescriptor pidLidDescriptor = IntegerFormatter.asType(descriptor, PidLidPropertyDescriptor.class);
		if (pidLidDescriptor != null) {
			type.setPropertyId(IntegerFormatter.castToType(pidLidDescriptor.getLongId(), 11));
			type.setPropertySetId(pidLidDescriptor.getPropertySetInternal().toString(""));

			return type;
		}

		PidNamePropertyDescriptor pidNameDescriptor = IntegerFormatter.asType(descriptor, PidNamePropertyDescriptor.class);
		if (pidNameDescriptor != null) {
			type.setPropertyName(pidNameDescriptor.getName());
			type.setPropertySetId(pidNameDescriptor.getPropertySetInternal().toString(""));

			return type;
		}

		PidTagPropertyDescriptor pidTagDescriptor = IntegerFormatter.asType(descriptor, PidTagPropertyDescriptor.class);
		if (pidTagDescriptor != null) {
			type.setPropertyTag(StringHelper.concat(new String[] { "", NumericConverter.format(pidTagDescriptor.getId(), "") }));

			return type;
		}

		throw new AsposeArgumentException("Value '{0}' do not supported.", DescriptorFormatter.format(descriptor));
	}

	static PathToUnindexedFieldType toPathToUnindexedField(UnindexedFieldURIType uri) {
		PathToUnindexedFieldType field = new PathToUnindexedFieldType();
		field.setFieldURI(uri);

		return field;
	}

	// Converts an EWS extended property value to a value of the descriptor's MAPI type
	static Object convertPropertyValue(PropertyDescriptor descriptor, Object value, String timeZone) {
		try {
			CultureHelper culture = CultureHelper.getCurrentCulture();
			String stringValue = IntegerFormatter.asType(value, String.class);
			NonEmptyArrayOfPropertyValuesType mapiArray = IntegerFormatter.asType(value, NonEmptyArrayOfPropertyValuesType.class);
			String[] strArray = null;
			if (mapiArray != null)
			{
				strArray = mapiArray.getItems() == null ? new String[0] : mapiArray.getItems().toArray(new String[0]);
			}

			if (resolvers.containsKey(descriptor)) {
				if (stringValue != null) {
					try {
						value = IntegerFormatter.box(resolvers.get_Item(descriptor).resolve(stringValue));
					} catch (RuntimeException e) {
						;
					}
				} else if (strArray != null) {
					PropertyIdResolver resolver = resolvers.get_Item(descriptor);
					com.aspose.email.system.collections.generic.List<Integer> newlist = new com.aspose.email.system.collections.generic.List<>();
					for (String item : strArray) {
						try {
							newlist.addItem(resolver.resolve(item));
						} catch (RuntimeException e) {
							;
						}
					}

					if (newlist.size() > 0) {
						value = newlist.toArray(new Integer[0]);
					}
				}
			}

			Object result;
			switch (descriptor.getDataType()) {
				case 0:
				case 1:
				case 10:
				case 13:
				case 251:
				case 253:
				case 254:
					return stringValue;

				case 2: //16bit signed integer
					return IntegerFormatter.box(NumberUtil.toInt16(value));

				case 3: //32bit signed integer
					return IntegerFormatter.box(NumberUtil.toInt32(value));

				case 4: //Single Real
					return IntegerFormatter.box(NumberUtil.toSingle(StringHelper.replace(StringHelper.replace((String)value, ".", culture.getNumberFormat().getNumberDecimalSeparator()), ",", culture.getNumberFormat().getNumberDecimalSeparator())));

				case 5: //Real64
					return IntegerFormatter.box(NumberUtil.toDouble(StringHelper.replace(StringHelper.replace((String)value, ".", culture.getNumberFormat().getNumberDecimalSeparator()), ",", culture.getNumberFormat().getNumberDecimalSeparator())));

				case 6: //Int64 scaled by 10,000
					return IntegerFormatter.box(CurrencyConverter.divide(NumberUtil.toDecimal(value), IntegerFormatter.convertToType(10000, 9)));

				case 7: //Real64
					return IntegerFormatter.box(OleDateConverter.fromOleDate(NumberUtil.toDouble(StringHelper.replace(StringHelper.replace((String)value, ".", culture.getNumberFormat().getNumberDecimalSeparator()), ",", culture.getNumberFormat().getNumberDecimalSeparator()))));

				case 11: //Boolean
					if (IntegerFormatter.isInstance(value, String.class))
					{
						boolean[] optBoolResult = new boolean[] { false };
						boolean parsed = BooleanParser.tryParse(stringValue, optBoolResult);
						boolean sourceValue = optBoolResult[0];
						
						return parsed ? IntegerFormatter.box(sourceValue) : IntegerFormatter.box(NumberUtil.toBoolean(NumericConverter.parse(stringValue)));
					}
					
					return IntegerFormatter.box(NumberUtil.toBoolean(value));

				case 20: //64bit signed integer
					return IntegerFormatter.box(NumberUtil.toInt64(value));

				case 30:
				case 31:
					return stringValue;

				case 64: //Date and time
					result = IntegerFormatter.box(convertToLocalTime(DateTime.parse(stringValue).Clone(), timeZone));
					break;

				case 72: //GUID
					return IntegerFormatter.box(new PropertySetId((String)value));

				case 258: //Binary
					return NumberUtil.fromBase64String((String)value);

				//Multi-value
				case 4098:
				{
					com.aspose.email.system.collections.generic.List<Object> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String element : strArray) {
							values.addItem(NumberUtil.toInt16(element));
						}
					}

					return values;
				}

				case 4099:
				{
					com.aspose.email.system.collections.generic.List<Integer> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String element : strArray) {
							values.addItem(NumberUtil.toInt32(element));
						}
					}

					return values;
				}

				case 4100:
				{
					com.aspose.email.system.collections.generic.List<Float> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String element : strArray) {
							element = StringHelper.replace(element, ".", culture.getNumberFormat().getNumberDecimalSeparator());
							element = StringHelper.replace(element, ",", culture.getNumberFormat().getNumberDecimalSeparator());
							values.addItem(NumberUtil.toSingle(element));
						}
					}

					return values;
				}

				case 4101:
				{
					com.aspose.email.system.collections.generic.List<Double> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String element : strArray) {
							element = StringHelper.replace(element, ".", culture.getNumberFormat().getNumberDecimalSeparator());
							element = StringHelper.replace(element, ",", culture.getNumberFormat().getNumberDecimalSeparator());
							values.addItem(NumberUtil.toDouble(element));
						}
					}

					return values;
				}

				case 4102:
				{
					com.aspose.email.system.collections.generic.List<Object> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String s : strArray) {
							values.addItem(CurrencyConverter.divide(NumberUtil.parseDecimal(s), IntegerFormatter.convertToType(10000, 9)).copy());
						}
					}

					return values;
				}

				case 4103:
				{
					com.aspose.email.system.collections.generic.List<DateTime> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String element : strArray) {
							element = StringHelper.replace(element, ".", culture.getNumberFormat().getNumberDecimalSeparator());
							element = StringHelper.replace(element, ",", culture.getNumberFormat().getNumberDecimalSeparator());
							values.addItem(OleDateConverter.fromOleDate(NumberUtil.toDouble(element)).Clone());
						}
					}

					return values;
				}

				case 4107:
				{
					com.aspose.email.system.collections.generic.List<Object> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String element : strArray) {
							values.addItem(NumberUtil.toBoolean(element));
						}
					}

					return values;
				}

				case 4116:
				{
					com.aspose.email.system.collections.generic.List<Object> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String element : strArray) {
							values.addItem(NumberUtil.parseInt64(element));
						}
					}

					return values;
				}

				case 4126:
				case 4127:
					return strArray;

				case 4160:
				{
					com.aspose.email.system.collections.generic.List<DateTime> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String element : strArray) {
							values.addItem(convertToLocalTime(DateTime.parse(element).Clone(), timeZone).Clone());
						}
					}

					return values;
				}

				case 4168:
				{
					com.aspose.email.system.collections.generic.List<PropertySetId> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String item : strArray) {
							values.addItem(new PropertySetId(item));
						}
					}

					return values;
				}

				case 4354:
				{
					com.aspose.email.system.collections.generic.List<Object> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String element : strArray) {
							values.addItem(NumberUtil.fromBase64String(element));
						}
					}

					return values;
				}

				default:
					throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", IntegerFormatter.box(descriptor.getDataType()));
			}
			return result;
		} catch (FormatException e) {
			throw new ExchangeException("MapiProperty [{0}] has invalid value: {1}", descriptor, value);
		}
	}

	static ExtendedPropertyType createExtendedProperty(PropertyDescriptor propertyDescriptor, Object propertyValue) {
		return toExtendedProperty(propertyDescriptor, propertyValue, null);
	}

    static boolean firstElementIsInstance(Object newValue, Class<?> forClass) {
		if (newValue instanceof Iterable) {
			int count = 0;
			for (Object element : ((Iterable)newValue)) {
				if (element != null) {
					return forClass.isInstance(element);
				}
				count++;
			}
			
			return count == 0;
		}
		
		return false;
	}

}
